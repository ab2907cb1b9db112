package com.fenlazo.shared.feature.favorite.api.page

/** A page of the favourites' pager (app/orders): one of the list views, which show the page's image as its tab. */
typealias FavoritePageComponent = app.listing.ItemSource
