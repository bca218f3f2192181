/*
 * Paints guide outlines over the table: three circles around the screen centre and a rectangle
 * whose width matches the row of home cards laid out by Home.drawCards.
 */
package boris.omaha.lib;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Markup 
{
    public static void markUp(Canvas canvas, Paint paint)
    {
        paint.setColor(GlobalData.getMarkupColor());
        paint.setStyle(Paint.Style.STROKE);
    
        float X = GlobalData.dimension.x / 2;
        float Y = GlobalData.dimension.y / 2;
        // The radius base is half the shorter screen side, so the 95, 85 and 65 percent circles
        // stay inside the screen.
        float R = (GlobalData.dimension.x > GlobalData.dimension.y ? GlobalData.dimension.y : GlobalData.dimension.x) / 2;
                
        canvas.drawCircle(X, Y, (95.0f * R) / 100.0f, paint);
        canvas.drawCircle(X, Y, (85.0f * R) / 100.0f, paint);
        canvas.drawCircle(X, Y, (65.0f * R) / 100.0f, paint);
        
        float homeLength = (3.0f + 4.0f * GlobalData.getHomeCardShift()) * GlobalData.cardSize.x;

        float y1 = Y + GlobalData.cardSize.y * (GlobalData.homeShiftY - 0.75f) + 0.5f;
        float y2 = y1 + GlobalData.cardSize.y;
        
        canvas.drawRect(X - homeLength / 2.0f, y1, 
                X + homeLength / 2.0f, y2, paint);
    }
    
}
