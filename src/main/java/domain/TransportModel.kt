package domain

/** The transport row: the same fields, in the same order, as the KMM model's `toDomain()` hands on. */
typealias TransportModel = app.data.Transport
