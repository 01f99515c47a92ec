package cosc343.assig2;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

// Colours of the sprites and of what is painted, for the tests.
final class Sprites {
    static int colour(String name) throws IOException {
        return ImageIO.read(Icon.class.getResource("images/" + name)).getRGB(0, 0);
    }

    // Paints on a canvas the size of the world's panel and returns the colour in the middle of
    // body b's sprite, 0 where nothing is painted.
    static int painted(Consumer<Graphics> paint, Body b) {
        int size = (World.gridSize + 2) * World.SQUARE;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.createGraphics();
        paint.accept(g);
        g.dispose();
        return image.getRGB((int) ((b.getxPaint() + 1.5f) * World.SQUARE), (int) ((b.getyPaint() + 1.5f) * World.SQUARE));
    }
}
