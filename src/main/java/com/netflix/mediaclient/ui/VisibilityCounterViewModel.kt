package com.netflix.mediaclient.ui

import androidx.lifecycle.ViewModel

/** The scope of an SDK screen's background checks (the access check after a store visit); it outlives rotations. */
class VisibilityCounterViewModel : ViewModel()
