package app.cache

import app.text.StringResolver

/** The app's texts as strings: `cache[desc]` ([StringResolver.get]). */
typealias Cache = StringResolver
