/*
 * Seven fixed colour slots, declared in order from CUSTOM_1 to CUSTOM_7.
 */
package app.vehicle

/**
 * The colour slot of a route in the nearby filter: the first seven routes get one each.
 */
enum class CustomType {
    CUSTOM_1,
    CUSTOM_2,
    CUSTOM_3,
    CUSTOM_4,
    CUSTOM_5,
    CUSTOM_6,
    CUSTOM_7,
}
