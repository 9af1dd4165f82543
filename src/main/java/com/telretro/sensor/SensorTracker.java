/*
 * Keeps the first three values of each sensor event in slots 3 to 5 of a 255-entry array; the
 * other slots stay 0. setListener only stores the view, and sensor events do not reach it.
 */
package com.telretro.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.telretro.render.GameView;
import com.telretro.render.PixelBuffer;

public class SensorTracker extends PixelBuffer implements SensorEventListener 
{
	protected float[] values;
	protected GameView listener;
	public SensorTracker()
	{
		super();
		values = new float[255];
		listener = null;
	}
	public void setListener(GameView l)
	{
		listener = l;
	}
	
	public void onAccuracyChanged(Sensor sensor, int accuracy) 
	{
	}

	public void onSensorChanged(SensorEvent event) 
	{
		 // Expects each event to carry at least three values; each new event overwrites the last
		 // one.
		 values[3] = event.values[0];
        values[4] = event.values[1];
        values[5] = event.values[2];
	}

}
