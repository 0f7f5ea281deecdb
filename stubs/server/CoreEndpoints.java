package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Part of the community server's stand-in: the files it serves (uploads, and a plain placeholder
 * picture for each picture address of the data file), and the app's start: its config, the open
 * countries, the home page, headlines, albums, ads, the photo wall and check-in.
 */
final class CoreEndpoints {

    private CoreEndpoints() {
    }

    static void register(Routes routes, Store store) {
        Routes.Handler file = call -> {
            byte[] bytes = store.file(call.path.substring("files/".length()));
            call.send(bytes == null ? 404 : 200, "application/octet-stream", bytes == null ? new byte[0] : bytes);
            return null;
        };
        Routes.Handler picture = call -> {
            call.send(200, "image/png", placeholder(call.path));
            return null;
        };
        routes.prefix("GET", "files/", file);
        routes.prefix("GET", "img/", picture);
    }

    /** One solid picture, its colour taken from its name, so that pictures tell apart. */
    static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
