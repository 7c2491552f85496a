package unnamed;

/**
 * The skin kind that draws check boxes with icons; the program's theme is the plain Skin.
 */
final class ClassicSkin extends Skin
{
}
