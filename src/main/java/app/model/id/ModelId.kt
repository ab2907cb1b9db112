package app.model.id

/** Marker of the app's typed row ids. */
interface ModelId
