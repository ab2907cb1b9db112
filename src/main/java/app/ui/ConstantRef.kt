package app.ui

/** An image of the app's registry, under the name the places page (app/orders) imports. */
typealias ConstantRef = dev.icerock.moko.resources.ImageResource
