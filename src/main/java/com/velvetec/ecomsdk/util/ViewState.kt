package com.velvetec.ecomsdk.util

/** Which button shows a progress indicator: none, pay (1), Google Pay (2) or Privat (3). */
enum class ViewState { Idle, Option1Loading, Option2Loading, Option3Loading }
