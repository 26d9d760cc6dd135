/*
 * Fixed catalog of overlay patterns, each pairing a name string with a thumbnail drawable and a
 * full-screen image drawable. canSelect gates the last four entries behind premium.
 */
package renrorio.screenprotector.models

import renrorio.screenprotector.R

/**
 * Stored by name and listed in declaration order. An id of 0 means no thumbnail or no image.
 */
enum class FilterPattern(
    val nameId: Int,
    val thumbnailId: Int,
    val imageId: Int,
    private val needsPremium: Boolean = false,
) {
    /**
     * FilterView treats an image id of 0 as clearing the pattern image.
     */
    NONE(R.string.pattern_none, 0, 0),
    BLUE_STRIPES(R.string.pattern_stripe_blue, R.drawable.thumbnail_blue_stripes, R.drawable.pattern_blue_stripes),
    PINK_STRIPES(R.string.pattern_stripe_pink, R.drawable.thumbnail_pink_stripes, R.drawable.pattern_pink_stripes),
    LEOPARD(R.string.pattern_leopard, R.drawable.thumbnail_leopard, R.drawable.pattern_leopard),
    CLOUD(R.string.pattern_cloud, R.drawable.thumbnail_clouds, R.drawable.pattern_cloud),
    POLKADOT(R.string.pattern_polkadot, R.drawable.thumbnail_polkadot, R.drawable.pattern_polkadot),
    CHESS(R.string.pattern_chess, R.drawable.thumbnail_chess, R.drawable.pattern_chess),
    CAMOUFLAGE(R.string.pattern_camouflage, R.drawable.thumbnail_camouflauge, R.drawable.pattern_camouflauge),
    CHAOS(R.string.pattern_chaos, R.drawable.thumbnail_chaos, R.drawable.pattern_chaos),
    /**
     * needsPremium is true from here to the end: CLOVERS, COFFEE_BEANS, LEAVES and SAND.
     */
    CLOVERS(R.string.pattern_clovers, R.drawable.thumbnail_clovers, R.drawable.pattern_clovers, true),
    COFFEE_BEANS(R.string.pattern_coffee_beans, R.drawable.thumbnail_coffee_beans, R.drawable.pattern_coffee_beans, true),
    LEAVES(R.string.pattern_leaves, R.drawable.thumbnail_leaves, R.drawable.pattern_leaves, true),
    SAND(R.string.pattern_sand, R.drawable.thumbnail_sand, R.drawable.pattern_sand, true);

    /**
     * For example, CLOVERS with userIsPremium false gives false || !true = false, while LEOPARD
     * gives false || !false = true. A premium user can select every entry.
     */
    fun canSelect(userIsPremium: Boolean): Boolean = userIsPremium || !needsPremium
}
