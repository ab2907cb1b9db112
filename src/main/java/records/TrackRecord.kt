package records

/** A saved trip's id, under the name the trips page (app/orders/WaysPresenter) imports. */
typealias TrackRecord = app.model.id.TrackRecord
