package e3

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/** The profiles_gate_layout's views as the profile gate binds them. */
class FetchProfilesContinuation(
    val scrollView: NestedScrollView,
    val contentLayout: ConstraintLayout,
    val profilesFlow: Flow,
)
