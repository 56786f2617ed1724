package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.netflix.nfgsdk.R

/** The card at the head of the list that tells the player the achievements shown are offline. */
abstract class OfflineModel : EpoxyModel<View>() {
    override fun getDefaultLayout(): Int = R.layout.achievement_card_offline
}

/** The model class the epoxy processor would generate for [OfflineModel]. */
class OfflineModel_ : OfflineModel()

typealias OfflineModelBuilder = OfflineModel_

typealias AchievementCardModelBuilder = AchievementCardModel_
