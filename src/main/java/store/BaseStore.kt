package store

/** Base of the city-data repository (city/WeatherRepository). */
abstract class BaseStore
