package app.image

/** Where images load for: the activity Glide binds its requests to. */
interface ImageContext
