package com.fenlazo.shared.feature.favorite.impl

/** The favourites' store, under the name the pager gives it. */
typealias FavoriteStore = app.di2.TransitModel
