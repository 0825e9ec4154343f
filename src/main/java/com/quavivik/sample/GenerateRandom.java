package com.quavivik.sample;

import java.util.Random;

public class GenerateRandom {
	/**
	 * Generates a random number between 1 and maxNumber.
	 * 
	 * @param maxNumber
	 *            highest number, counting starts from 1
	 * @return a random number from 1 to maxNumber
	 */
	public static int getRandom(int maxNumber) {
		// Returns 1..maxNumber inclusive. nextInt throws IllegalArgumentException when maxNumber
		// is 0 or negative.
		Random r = new Random();
		return r.nextInt(maxNumber) + 1; // Random positive to maxNumber
	}

}
