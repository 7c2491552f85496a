/*
 * Paints the background of one tile cell from a Style, and separately resizes its host component
 * as an animation step. The style comes from the Style given at construction or else from the
 * host. With no bitmap in it, the style's mode picks a flat fill or a linear or radial gradient.
 * With a bitmap, the mode picks stretching, tiling across the area or along one line, or a single
 * placement, most of them over a flat colour fill. A radial gradient can be kept as a bitmap and
 * reused while its inputs stay the same, and animate copies two animated positions into the host's
 * dimension until both are unset.
 */
package unnamed;

class TileLayerRenderer implements Animation, Painter {
	
	/**
	 * Width and height pushed into the host on each animate call; once both report unset, the
	 * animation ends.
	 */
	private Position animatedWidth = new Position();
	private Position animatedHeight = new Position();
	
	/**
	 * Screen painted in place of the style background whenever a fallback painter was supplied;
	 * while it is null that path paints nothing.
	 */
	private BaseScreen renderable;
	private Painter fallbackPainter;
	/**
	 * Mode 8 radial gradient drawn at the tile's size; the cached fields below hold the inputs it
	 * was built from, so a later paint can tell whether it is stale.
	 */
	Bitmap cachedGradient;
	private int cachedStartColor;
	private int cachedEndColor;
	private int cachedWidth;
	private int cachedHeight;
	private float cachedGradientX;
	private float cachedGradientY;
	private float cachedGradientSize;
	
	/**
	 * When non-null, used instead of the host's style on every draw.
	 */
	private Style tileProps;
	
	private final Component host;

	public TileLayerRenderer(Component host) {
		this.host = host;
	}
	
	public TileLayerRenderer(Component host, Style tileProps) {
		this.host = host;
		this.tileProps = tileProps;
	}
	
	/**
	 * draw only checks that this painter is non-null and then paints the renderable, so
	 * setRenderable must also be called for anything to appear.
	 */
	public TileLayerRenderer(Component host, Painter fallbackPainter) {
		this.host = host;
		this.fallbackPainter = fallbackPainter;
	}
	
	public final void setRenderable(BaseScreen renderable) {
		this.renderable = renderable;
	}
	
	public final BaseScreen getRenderable() {
		return renderable;
	}

	/** {@inheritDoc} */
	public final void onPaint(Canvas canvas) {
	}

	/** {@inheritDoc} */
	public final void draw(Canvas canvas, TileCell tile) {
		// A fallback painter switches off all style-based painting below.
		if (fallbackPainter != null) {
			if (renderable != null) {
				renderable.onPaint(canvas);
			}
		} else {
			Style style;
			
			if (tileProps != null)
				style = tileProps;
			else
				style = host.getStyle();
			
			final int x = tile.getX();
			final int y = tile.getY();
			final int width = tile.getSize().getWidth();
			final int height = tile.getSize().getHeight();
			
			// Empty or negative tiles draw nothing, which also keeps mode 8 from building a
			// zero-sized cache bitmap.
			if (width <= 0 || height <= 0)
				return;
			
			Bitmap bitmap = style.getBitmap();
			
			if (bitmap == null) {
				/**
				 * No image set: fill the area with the colour and its transparency, or
				 * draw a gradient for modes 6 and up.
				 */
				if (style.getMode() < 6) {
					canvas.setPaint(style.getBgColor());
					canvas.fillRect(x, y, width, height, style.getBgTransparency());
				} else { // gradients
					final int startColor =  style.getGradientStartColor();
					final int endColor =  style.getGradientEndColor();
					
					switch (style.getMode()) {
					case 6:
						canvas.fillLinearGradient(startColor, endColor, x, y, width, height, false);
						break;
					case 7:
						canvas.fillLinearGradient(startColor, endColor, x, y, width, height, true);
						break;
					case 8:
						// With caching off, the radial gradient is computed straight onto the
						// canvas on every paint.
						if (host.isCacheEnabled()) {
							
							// The cached gradient is reused only while its colours, the tile size
							// and the centre and size of the gradient match the last build. Any
							// change rebuilds it at the new size.
							if (cachedGradient == null
									|| this.cachedStartColor != style.getGradientStartColor()
									|| this.cachedEndColor != style.getGradientEndColor()
									|| this.cachedWidth != width
									|| this.cachedHeight != height
									|| this.cachedGradientX != style.getGradientX()
									|| this.cachedGradientY != style.getGradientY()
									|| this.cachedGradientSize != style.getGradientSize()) {
								
								cachedStartColor = style.getGradientStartColor();
								cachedEndColor = style.getGradientEndColor();
								cachedWidth = width;
								cachedHeight = height;
								cachedGradientX = style.getGradientX();
								cachedGradientY = style.getGradientY();
								cachedGradientSize = style.getGradientSize();
								
								// The bitmap has the tile's size and the gradient is drawn from
								// its origin, so a 100x40 tile at (10, 20) gives a 100x40 bitmap
								// blitted at (10, 20).
								cachedGradient = Bitmap.create(width, height, -1);
								cachedGradient.getCanvas().fillRadialGradient(
										startColor,
										endColor,
										0,
										0,
										width,
										height,
										style.getGradientX(),
										style.getGradientY(),
										style.getGradientSize());
							}
							
							canvas.drawBitmap(cachedGradient, x, y);
						} else {
							canvas.fillRadialGradient(startColor, endColor, x, y, width, height, style.getGradientX(), style.getGradientY(), style.getGradientSize());
						}
						break;
					// No-image modes above 8 fall back to the same flat colour fill as modes below
					// 6.
					default:
						canvas.setPaint(style.getBgColor());
						canvas.fillRect(x, y, width, height, style.getBgTransparency());
					}
				}
				
				// Returning here keeps the no-image case out of the bitmap modes below.
				return;
			}
			
			// Read once from the style's bitmap; the tiling and placement offsets below all derive
			// from these.
			final int bitmapWidth = bitmap.getWidth();
			final int bitmapHeight = bitmap.getHeight();
			
			switch (style.getMode()) {
			case 1:
				/*
				 * Stretch the image to fill the full area.
				 */
				if (bitmapWidth != width || bitmapHeight != height) {
					bitmap = bitmap.scaled(width, height);
					style.setBackgroundImage(bitmap, true);
				}
				
				canvas.drawBitmap(style.getBitmap(), x, y);
				break;
			case 2:
				/*
				 * Tile the image to fill the full area.
				 */
				for (int col = 0; col <= width; col += bitmapWidth) {
					for (int row = 0; row <= height; row += bitmapHeight) {
						canvas.drawBitmap(style.getBitmap(), x + col, y + row);
					}
				}
				break;
			case 3:
				/*
				 * Tile the image down the left edge of the area.
				 */
				canvas.setPaint(style.getBgColor());
				canvas.fillRect(x, y, width, height, style.getBgTransparency());
				
				for (int row = 0; row <= height; row += bitmapHeight) {
					canvas.drawBitmap(style.getBitmap(), x, y + row);
				}
				break;
			case 4:
				/*
				 * Tile the image along the top edge of the area.
				 */
				canvas.setPaint(style.getBgColor());
				canvas.fillRect(x, y, width, height, style.getBgTransparency());
				
				for (int col = 0; col <= width; col += bitmapWidth) {
					canvas.drawBitmap(style.getBitmap(), x + col, y);
				}
				break;
			case 5:
				/*
				 * Place the image as given by the style's alignment.
				 */
				canvas.setPaint(style.getBgColor());
				canvas.fillRect(x, y, width, height, style.getBgTransparency());
				
				// Offsets use integer halves: a 101-wide tile and a 20-wide image give x + 50 - 10
				// = x + 40 in the centred case. An alignment other than the five listed leaves
				// only the colour fill.
				switch (style.getAlignment()) {
				case -91:
					canvas.drawBitmap(style.getBitmap(), x + width / 2 - bitmapWidth / 2, y + height / 2 - bitmapHeight / 2);
					break;
				case -93:
					canvas.drawBitmap(style.getBitmap(), x, y + height / 2 - bitmapHeight / 2);
					break;
				case -92:
					canvas.drawBitmap(style.getBitmap(), x + width - bitmapWidth, y + height / 2 - bitmapHeight / 2);
					break;
				case -95:
					canvas.drawBitmap(style.getBitmap(), x + width - bitmapWidth, y);
					break;
				case -94:
					canvas.drawBitmap(style.getBitmap(), x + width - bitmapWidth, y + (height - bitmapHeight));
					break;
				}
				break;
			// Modes 20 to 28 draw a single copy at a fixed spot; this one puts it at the top-left
			// corner.
			case 25:
				canvas.setPaint(style.getBgColor());
				canvas.fillRect(x, y, width, height, style.getBgTransparency());
				
				canvas.drawBitmap(style.getBitmap(), x, y);
				break;
			case 26:
				canvas.setPaint(style.getBgColor());
				canvas.fillRect(x, y, width, height, style.getBgTransparency());
				
				// Right edge, top: a 100-wide tile and a 30-wide image place it at x + 70.
				canvas.drawBitmap(style.getBitmap(), x + (width - bitmapWidth), y);
				break;
			
			case 22:
				canvas.setPaint(style.getBgColor());
				canvas.fillRect(x, y, width, height, style.getBgTransparency());
				
				// Left edge, centred vertically.
				canvas.drawBitmap(style.getBitmap(), x, y + (height / 2 - bitmapHeight / 2));
				break;
			case 23:
				canvas.setPaint(style.getBgColor());
				canvas.fillRect(x, y, width, height, style.getBgTransparency());
				
				// Right edge, centred vertically.
				canvas.drawBitmap(style.getBitmap(), x + (width - bitmapWidth), y + (height / 2 - bitmapHeight / 2));
				break;
				
			case 27:
				canvas.setPaint(style.getBgColor());
				canvas.fillRect(x, y, width, height, style.getBgTransparency());
				
				// Left edge, bottom.
				canvas.drawBitmap(style.getBitmap(), x, y + (height - bitmapHeight));
				break;
			case 28:
				canvas.setPaint(style.getBgColor());
				canvas.fillRect(x, y, width, height, style.getBgTransparency());
				
				// Bottom-right corner.
				canvas.drawBitmap(style.getBitmap(), x + (width - bitmapWidth), y + (height - bitmapHeight));
				break;
				
			case 20:
				canvas.setPaint(style.getBgColor());
				canvas.fillRect(x, y, width, height, style.getBgTransparency());
				
				// Centred horizontally, top edge.
				canvas.drawBitmap(style.getBitmap(), x + width / 2 - bitmapWidth / 2, y);
				break;
			case 24:
				canvas.setPaint(style.getBgColor());
				canvas.fillRect(x, y, width, height, style.getBgTransparency());
				
				// Centred on both axes.
				canvas.drawBitmap(style.getBitmap(), x + width / 2 - bitmapWidth / 2, y + height / 2 - bitmapHeight / 2);
				break;
			case 21:
				canvas.setPaint(style.getBgColor());
				canvas.fillRect(x, y, width, height, style.getBgTransparency());
				
				// Centred horizontally, bottom edge.
				canvas.drawBitmap(style.getBitmap(), x + width / 2 - bitmapWidth / 2, y + (height - bitmapHeight));
				break;
			case 29:
				canvas.setPaint(style.getBgColor());
				canvas.fillRect(x, y, width, height, style.getBgTransparency());
				
				// One row of copies across the full width, centred vertically.
				for (int col = 0; col <= width; col += bitmapWidth) {
					canvas.drawBitmap(style.getBitmap(), x + col, y + height / 2 - bitmapHeight / 2);
				}
				break;
			case 30:
				canvas.setPaint(style.getBgColor());
				canvas.fillRect(x, y, width, height, style.getBgTransparency());
				
				// One row of copies across the full width along the bottom edge.
				for (int col = 0; col <= width; col += bitmapWidth) {
					canvas.drawBitmap(style.getBitmap(), x + col, y + (height - bitmapHeight));
				}
				break;
			case 31:
				canvas.setPaint(style.getBgColor());
				canvas.fillRect(x, y, width, height, style.getBgTransparency());
				
				// One column of copies down the full height, centred horizontally.
				for (int row = 0; row <= height; row += bitmapHeight) {
					canvas.drawBitmap(style.getBitmap(), x + width / 2 - bitmapWidth / 2, y + row);
				}
				break;
			case 32:
				canvas.setPaint(style.getBgColor());
				canvas.fillRect(x, y, width, height, style.getBgTransparency());
				
				// One column of copies down the full height along the right edge.
				for (int row = 0; row <= height; row += bitmapHeight) {
					canvas.drawBitmap(style.getBitmap(), x + width - bitmapWidth, y + row);
				}
				break;
			}
		}
	}
	
	/**
	 * Both paths return false. Each call pushes the current animated size into the host and
	 * refreshes the host's screen so the new size is painted.
	 */
	public final boolean animate() {
		// When both sizes are unset, the dimension is cleared and this renderer is removed
		// from the base screen.
		if (this.animatedWidth.isUnset() && this.animatedHeight.isUnset()) {
			host.getScreen().removeAnimation(this);
			
			host.setDimension(null);
			host.getScreen().refresh();
			
			return false;
		}
		
		// Positions holding 120 and 48 give the host a 120 by 48 dimension.
		final Dimension dim = new Dimension(animatedWidth.getValue(), animatedHeight.getValue());
		
		host.setDimension(dim);
		host.getScreen().refresh();
		
		return false;
	}

}
