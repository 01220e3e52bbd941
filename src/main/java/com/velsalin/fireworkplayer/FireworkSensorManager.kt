/*
 * Shares one sensor registration among all subscribers and passes on only gravity or accelerometer
 * readings whose x or y reaches a threshold. Callers take the singleton from getInstance() and
 * call getFlowable(context); the first subscription registers the sensors and feeds them into the
 * stored emitter. When the last subscriber leaves, the listener is unregistered and the context
 * and singleton are cleared.
 */
package com.velsalin.fireworkplayer

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import kotlin.math.abs

class FireworkSensorManager private constructor() : SensorEventListener {
	private var mSensorManager: SensorManager? = null
	private var mApplicationContext: Context? = null
	/**
	 * Assigned before the sensors are registered in the same subscribe block, so onSensorChanged
	 * finds it set.
	 */
	private var mSensorEventEmitter: FlowableEmitter<SensorEvent>? = null

	private val sensorEventFlowable: Flowable<SensorEvent> = Flowable.create<SensorEvent>(
		FlowableOnSubscribe { e ->
			mSensorEventEmitter = e
			e.setCancellable { releaseSensor() }
			initializeSensors(mApplicationContext)
		}, BackpressureStrategy.LATEST
	)
		// To ensure that only one set of sensors are registered
		.share().publish().refCount()
		// Do not pass all the events
		.filter { Companion.apply(it) }

	@Synchronized
	fun getFlowable(context: Context): Flowable<SensorEvent> {
		if (mApplicationContext == null) {
			// Only the first context is kept until release; contexts passed in later calls are
			// ignored.
			mApplicationContext = context
		}
		return sensorEventFlowable
	}

	@Synchronized
	private fun initializeSensors(applicationContext: Context?) {
		if (mSensorManager == null && applicationContext != null) {
			val mSensorManager = applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
			this.mSensorManager = mSensorManager
			// Prefer the gravity sensor, fall back to the accelerometer
			val gravity = mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)
			if (gravity != null) {
				mSensorManager.registerListener(this, gravity, SensorManager.SENSOR_DELAY_FASTEST, 2)
				// The threshold is chosen here: 0.25 with a gravity sensor, 1.0 with the
				// accelerometer fallback.
				IGNORE_GRAVITY_CAP = 0.25f
			} else {
				val accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
				if (accelerometer != null) {
					mSensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST, 2)
				}
				IGNORE_GRAVITY_CAP = 1.0f
			}
		}
	}

	private fun releaseSensor() {
		mApplicationContext = null
		// The next getInstance() then builds a new object with a new source.
		mInstance = null
		if (mSensorManager != null) {
			mSensorManager!!.unregisterListener(this)
			mSensorManager = null
		}
	}

	override fun onSensorChanged(event: SensorEvent) {
		if (!mSensorEventEmitter!!.isCancelled) {
			mSensorEventEmitter!!.onNext(event)
		}
	}

	override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

	companion object {
		// Singleton-ed
		var mInstance: FireworkSensorManager? = null

		@Synchronized
		fun getInstance(): FireworkSensorManager {
			if (mInstance == null) {
				mInstance = FireworkSensorManager()
			}
			return mInstance!!
		}

		private var IGNORE_GRAVITY_CAP = 0.25f
		/**
		 * Held in the companion, so every instance shares it; it is overwritten for each gravity
		 * or accelerometer event.
		 */
		private val gravityValues = FloatArray(3)
		private fun apply(sensorEvent: SensorEvent): Boolean {
			// Pass only the gravity values
			when (sensorEvent.sensor.type) {
				Sensor.TYPE_GRAVITY -> {
					gravityValues[0] = sensorEvent.values[0]
					gravityValues[1] = sensorEvent.values[1]
					gravityValues[2] = sensorEvent.values[2]
				}
				Sensor.TYPE_ACCELEROMETER -> {
					gravityValues[0] = sensorEvent.values[0]
					gravityValues[1] = sensorEvent.values[1]
					gravityValues[2] = sensorEvent.values[2]
				}
				else -> {
					return false
				}
			}
			// Pass the event only if x or y is not below the ignored threshold
			return !(abs(gravityValues[0]) < IGNORE_GRAVITY_CAP) ||
					!(abs(gravityValues[1]) < IGNORE_GRAVITY_CAP)
		}
	}
}
