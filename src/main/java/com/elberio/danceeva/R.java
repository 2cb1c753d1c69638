package com.elberio.danceeva;

public final class R {
    private R() {}
}
