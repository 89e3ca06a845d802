package com.solvilor.loansapp.util;

/**
 * 等额本息换算。calculateRate turns an annual interest rate into the composite fee rate (综合费率)
 * over the whole term, so callers can compare it with a flat rate as (1 + rate). The monthly
 * payment of a loan of 1 at annualRate / 12 over periods months is
 * r * (1 + r)^n / ((1 + r)^n - 1); the composite rate is that payment times periods, less the
 * principal. Example: 0.12 a year over 12 periods gives about 0.0662, so a loan of 100000 repays
 * about 106618.55 in all. A rate of 0 gives 0.
 */
public class PMT {

	public static double calculateRate(double annualRate, double periods) {
		// Guards the formula, which divides by zero when pow is 1.
		if (annualRate == 0) {
			return 0;
		}
		// Monthly rate: 0.12 a year gives 0.01.
		double r = annualRate / 12;
		double pow = Math.pow(1 + r, periods);
		double payment = r * pow / (pow - 1);
		// Subtracts the principal of 1. 0.0888488 × 12 − 1 ≈ 0.0662.
		return payment * periods - 1;
	}
}
