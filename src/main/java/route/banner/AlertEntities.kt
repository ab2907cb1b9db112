package route.banner

import app.alert.AlertEntity

/** An alert's entity is hidden once reviewed (its banner closed). */
internal fun AlertEntity.isHidden(): Boolean = review
