// Stand-in for Fragmentation's ISupportFragment (me.yokeyword.fragmentation): the type pages are started as.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    SupportFragmentDelegate getSupportDelegate();

    boolean onBackPressedSupport();
}
