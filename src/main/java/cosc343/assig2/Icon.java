package cosc343.assig2;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 *  It is a simple class to help with sprite loading.
 */
public final class Icon {
    private BufferedImage _im;

    public Icon(String name, int s) {

        try {
            // The path is resolved relative to this class's package.
            _im = ImageIO.read(getClass().getResource("images/" + name));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }  
        int w = _im.getWidth();
        int h = _im.getHeight();
        // The sprite is drawn at half of s into the top-left of an s-by-s transparent canvas, so
        // the rest stays transparent.
        int newW = s / 2;
        int newH = s / 2;

        // create a new image that is of the desired size
        BufferedImage dimg = new BufferedImage(s, s, BufferedImage.TYPE_INT_ARGB);  // TYPE_INT_ARGB specifies the image format: 8-bit RGBA packed into integer pixels

        Graphics2D g = dimg.createGraphics();

        // draw the loaded image scaled to half the size into the top-left corner
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(_im, 0, 0, newW, newH, 0, 0, w, h, null);


        g.dispose();

        // Only the scaled copy is kept; draw() paints it unscaled.
        _im = dimg;
    }
    
    public void draw(Graphics g, int px_x, int px_y) {
        g.drawImage(_im, px_x, px_y, null);
    }
    
}
