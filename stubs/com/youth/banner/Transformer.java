// Stand-in for Banner's (com.youth.banner) Transformer: the page change animation.
package com.youth.banner;

public enum Transformer {
    Default
}
