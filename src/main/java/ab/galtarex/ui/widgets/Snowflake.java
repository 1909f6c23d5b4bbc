/*
 * One falling flake: a mutable Point, a heading in radians, a fixed speed and radius, and its own
 * Randomizer. draw moves the flake one step and paints a filled circle. When a step takes it out
 * of the area isInside accepts, reset puts it just above the top edge at a random x.
 */
package ab.galtarex.ui.widgets;

import ab.a.strings.Randomizer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

class Snowflake {
    private final Randomizer random;

    private final Point position;
    private final float speed;
    private final float size;
    private final Paint paint;
    private float angle;

    Snowflake(final Randomizer random, final Point position, final float angle, final float speed, final float size, final Paint paint) {
        this.random = random;
        this.position = position;
        this.angle = angle;
        this.speed = speed;
        this.size = size;
        this.paint = paint;
    }

    public static Snowflake create(final int width, final int height, final Paint paint) {
        Randomizer r = new Randomizer();
        int x = r.nextInt(width);
        int y = r.nextInt(height);
        Point position = new Point(x, y);
        // heading roughly straight down with a small random tilt
        float angle = ((float) Math.PI / 2) + (r.nextFloat(25F) / 25F * 0.1F) - 0.05F;
        float speed = r.nextFloatInRange(2F, 4F);
        float size = r.nextFloatInRange(7F, 14F);
        return new Snowflake(r, position, angle, speed, size, paint);
    }

    private void reset(final int width) {
        position.x = random.nextInt(width);
        // -size - 1 is the lowest y that isInside accepts, so the flake restarts just above the
        // top edge. The int cast truncates toward zero: for size 7.5 it gives -8 rather than -8.5,
        // which is still accepted.
        position.y = (int) (-size - 1);
        // Example: if nextFloat(25F) returns 12.5, the term is 12.5 / 25 * 0.1 = 0.05, which
        // cancels the -0.05. The angle is then exactly PI/2, straight down, since y grows downward
        // on a Canvas.
        angle = ((float) Math.PI / 2) + (random.nextFloat(25F) / 25F * 0.1F) - 0.05F;
    }

    private void move(final int width, final int height) {
        double new_x = position.x + speed * Math.cos(angle);
        double new_y = position.y + speed * Math.sin(angle);

        // The heading drifts by a small random amount each step, so flakes wander sideways.
        angle += random.nextFloatInRange(-25F, 25F) / 10000F;

        // The int casts truncate toward zero, dropping the fractional part of each step.
        position.set((int) new_x, (int) new_y);

        if (!isInside(width, height)) {
            reset(width);
        }
    }

    private boolean isInside(final int width, final int height) {
        int x = position.x;
        int y = position.y;
        return (x >= -size - 1)
                && (x + size <= width)
                && (y >= -size - 1)
                && (y - size < height);
    }

    public void draw(final Canvas canvas) {
        move(canvas.getWidth(), canvas.getHeight());
        canvas.drawCircle(position.x, position.y, size, paint);
    }
}
