package app.bonus.progress
