// Stand-in for Firebase KTX (com.google.firebase.ktx.Firebase): the receiver of Firebase.analytics and Firebase.remoteConfig.
package com.google.firebase.ktx

object Firebase
