package com.synevik.library.ui.screens.file_picker
