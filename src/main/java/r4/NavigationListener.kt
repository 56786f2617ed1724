package r4

/** Marks a listener of the app's navigation between activities and views. */
interface NavigationListener
