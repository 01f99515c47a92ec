/*
 * Checks that an Icon draws its sprite at half the given square size and that an unreadable image
 * fails at construction.
 */
package cosc343.assig2;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.UncheckedIOException;

import org.junit.jupiter.api.Test;

class IconTest {
    @Test
    void spriteIsDrawnAtHalfASquareInTheTopLeft() throws Exception {
        BufferedImage square = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
        Graphics g = square.getGraphics();
        new Icon("food_ripe.png", 32).draw(g, 0, 0);
        g.dispose();
        int colour = Sprites.colour("food_ripe.png");
        // Pixel (15,15) is coloured while (16,15) and (15,16) are empty, so the sprite is 16 by 16
        // for a square of 32.
        assertEquals(colour, square.getRGB(0, 0));
        assertEquals(colour, square.getRGB(15, 15));
        assertEquals(0, square.getRGB(16, 15));
        assertEquals(0, square.getRGB(15, 16));
    }

    @Test
    void spriteThatCannotBeReadFailsWithTheReadError() {
        // The read error arrives as an UncheckedIOException, not as a checked exception.
        assertThrows(UncheckedIOException.class, () -> new Icon("broken.png", 32));
    }
}
