package com.lorsavel;

public final class BuildConfig {

        public static final boolean DEBUG = false;
        
}
