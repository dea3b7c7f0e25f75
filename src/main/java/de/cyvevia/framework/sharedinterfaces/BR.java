/*
 * Holds one integer id per bindable property name as public static final int constants, with no
 * methods and no state. The constants are sorted by name, not by value.
 */
package de.cyvevia.framework.sharedinterfaces;

public class BR {
    /**
     * Layouts and observables refer to these ids by name, so renaming a constant breaks every
     * binding that uses it. This table must stay identical to the one in
     * de.cyvevia.framework.sharing.BR, or the same name would mean different properties in the two
     * packages.
     */
    public static final int _all = 0;
      /**
       * Besides the 0 of _all, the values run from 1 to 48 with no gaps and no repeats. A new name
       * therefore needs a value not yet taken, such as 49, to keep every id unique.
       */
      public static final int aspectRatio = 25;
      public static final int autoPlayEnabled = 19;
      public static final int backgroundColorRes = 15;
      public static final int canGoBack = 4;
      public static final int closeButtonInTalkBackFocus = 45;
      public static final int controlListener = 20;
      public static final int controlsAlpha = 42;
      public static final int currentPosition = 37;
      public static final int currentSubTitleUrl = 28;
      public static final int duration = 30;
      public static final int expandSpeedOptions = 36;
      public static final int extended = 10;
      public static final int firstVisibleItemPosition = 6;
      public static final int hasReachedEndPosition = 21;
      public static final int inFullScreen = 22;
      /**
       * isBuffering holds 48, the highest id in the table, even though it sits in the middle of
       * the alphabetical list.
       */
      public static final int isBuffering = 48;
      public static final int isLive = 31;
      public static final int isMuted = 47;
      public static final int isPlaying = 35;
      public static final int isScreenReaderIsActive = 29;
      /**
       * item holds 1, the lowest id after _all's 0.
       */
      public static final int item = 1;
      public static final int itemPresenter = 16;
      public static final int lastVisibleItemPosition = 5;
      public static final int liveStreamScheme = 12;
      public static final int navigateBackEnabled = 2;
      /**
       * onBack (17) and onBackClickListener (7) are separate properties with their own ids, as are
       * onClose (18) and onCloseClickListener (11).
       */
      public static final int onBack = 17;
      public static final int onBackClickListener = 7;
      public static final int onClose = 18;
      public static final int onCloseClickListener = 11;
      /**
       * Java names are case-sensitive, so playBackSpeed (40) is its own entry, apart from
       * playbackSpeedIndex (14) and playbackSpeedText (13).
       */
      public static final int playBackSpeed = 40;
      public static final int playbackSpeedIndex = 14;
      public static final int playbackSpeedText = 13;
      public static final int presenter = 3;
      public static final int progressChangeListener = 43;
      public static final int replayButtonInTalkBackFocus = 39;
      public static final int settingsTitleTopSpace = 41;
      public static final int showControls = 46;
      public static final int showFullscreen = 26;
      public static final int showFullscreenButton = 24;
      public static final int showSettings = 44;
      public static final int showSubtitles = 34;
      public static final int startPosition = 27;
      public static final int title = 8;
      public static final int value = 9;
      public static final int videoLoopEnabled = 23;
      public static final int videoSubTitle = 33;
      public static final int videoTitle = 38;
      public static final int videoUrl = 32;
}
