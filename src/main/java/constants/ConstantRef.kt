package constants

/** An image of the app's registry, under the name the trips page (app/orders/WaysPresenter) imports. */
typealias ConstantRef = dev.icerock.moko.resources.ImageResource
