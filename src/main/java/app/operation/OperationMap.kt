package app.operation

/** Marker of the registries that map an operation's trace id to its tracer. */
interface OperationMap
