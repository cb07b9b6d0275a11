package app.indicator
