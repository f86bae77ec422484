/*
 * Renders a given verification string into a 240 by 80 bitmap that is hard to read automatically.
 * getBitmap paints a light grey background, then draws each character centred in its own
 * equal-width cell with a random dark colour, a vertical jitter and a tilt. Random lines and dots
 * are then drawn over the text. Every call draws from the shared Random, so the same code gives a
 * different image each time.
 */
package com.solvovo.mobile.jjb.common.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：把给定的验证码文字画成一张带干扰线和噪点的图片。
 */
public class Code {
    private static final int WIDTH = 240;
    private static final int HEIGHT = 80;
    private static final int FONT_SIZE = 52;
    private static final int LINE_COUNT = 4;
    private static final int DOT_COUNT = 80;

    private final String code;
    private final Random random = new Random();

    public Code(String code) {
        // A null code becomes empty, which draws only the background, the lines and the dots.
        this.code = code == null ? "" : code;
    }

    /**
     * Draws the code characters spread over the width, each with its own colour, tilt and height,
     * over a light background with interference lines and dots.
     */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(240, 240, 240));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        paint.setFakeBoldText(true);
        // Using at least 1 avoids dividing by zero for an empty code; 4 characters give cells 60
        // px wide.
        int count = Math.max(code.length(), 1);
        float cell = (float) WIDTH / count;
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor(160));
            String ch = String.valueOf(code.charAt(i));
            // Centres the glyph in its cell: a 30 px wide character in the second cell starts at
            // 60 + 15, which is 75.
            float x = i * cell + (cell - paint.measureText(ch)) / 2f;
            // The baseline sits a third of the font size below the middle and moves by -7 to +7
            // px.
            float y = HEIGHT / 2f + FONT_SIZE / 3f + (random.nextInt(15) - 7);
            canvas.save();
            // Rotates by -15 to +15 degrees around the glyph's rough centre; save and restore keep
            // the rotation from reaching the next character.
            canvas.rotate(random.nextInt(31) - 15, x + paint.measureText(ch) / 2f, y - FONT_SIZE / 3f);
            canvas.drawText(ch, x, y, paint);
            canvas.restore();
        }

        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor(200));
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        for (int i = 0; i < DOT_COUNT; i++) {
            paint.setColor(randomColor(220));
            canvas.drawPoint(random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /** A colour whose channels stay below max, so it shows on the light background. */
    private int randomColor(int max) {
        // A lower max gives darker colours: text uses channels up to 159, the lines up to 199 and
        // the dots up to 219.
        return Color.rgb(random.nextInt(max), random.nextInt(max), random.nextInt(max));
    }
}
