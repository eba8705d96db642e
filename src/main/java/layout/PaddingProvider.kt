package layout

/** The screens' paddings. */
interface PaddingProvider
