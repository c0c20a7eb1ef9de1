package com.jalvelix.android.page.speech

/**
 * The fragment component of the speech pages as AudioAlbumsFragment names it: the component that
 * FragmentComponent.speechFragmentComponent() hands out.
 */
typealias SpeechFgmComponent = AudioAlbumsComponent
