package app.text

typealias StringProvider = StringResolver
