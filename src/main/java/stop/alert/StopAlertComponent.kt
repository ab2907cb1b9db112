package stop.alert

/** The stop screen's name for the stop alerts' store factory. */
typealias StopAlertComponent = StopAlertStoreFactory
