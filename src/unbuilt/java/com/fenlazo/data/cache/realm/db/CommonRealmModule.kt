/*
 * Groups the app-wide Realm models (app version, settings, language, city, user, news, bank card
 * and country) into a second Realm module. A configuration can then take this set, the city set,
 * or both.
 */
package com.fenlazo.data.cache.realm.db

import com.fenlazo.datasource.cache.realm.model.RealmAppVersion
import com.fenlazo.datasource.cache.realm.model.RealmBankCard
import com.fenlazo.datasource.cache.realm.model.RealmCity
import com.fenlazo.datasource.cache.realm.model.RealmCountry
import com.fenlazo.datasource.cache.realm.model.RealmLanguage
import com.fenlazo.datasource.cache.realm.model.RealmNews
import com.fenlazo.datasource.cache.realm.model.RealmSettings
import com.fenlazo.datasource.cache.realm.model.RealmUser
import io.realm.annotations.RealmModule

@RealmModule(classes = [RealmAppVersion::class, RealmSettings::class, RealmLanguage::class, RealmCity::class, RealmUser::class, RealmNews::class, RealmBankCard::class, RealmCountry::class])
class CommonRealmModule {

}
