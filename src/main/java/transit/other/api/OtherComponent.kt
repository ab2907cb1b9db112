package transit.other.api

import listing.ListComponent

/** The card list ([ListComponent]) under the name transit/other/TransitOtherComponentImpl gives it. */
interface OtherComponent : ListComponent
