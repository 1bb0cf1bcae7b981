package com.beldero.utils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;

public class DateOfBirthValidator {
    // Maximum allowed age (120 years)
    public static final int MAX_AGE_YEARS = 120;
    // Minimum allowed age (3 years)
    public static final int MIN_AGE_YEARS = 3;

    // Format of the date string (dd-MM-yyyy)
    public static final String DATE_FORMAT = "dd-MM-yyyy";
    /**
     * DateTimeFormatter is immutable and thread-safe, so one shared instance serves all calls. Day
     * and month need two digits, so "5-1-2000" fails to parse.
     */
    public static final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern(DATE_FORMAT);

    /**
     * Returns false, never throws, for null, blank, unparseable or out-of-range input. Bounds are
     * inclusive: exactly 3 or 120 full years passes.
     */
    public static boolean isValidDateOfBirth(String dateString) {
        // Reject a null or blank date string
        if (dateString == null || dateString.trim().isEmpty()) {
            return false;
        }

        try {
            // Parse the date string to a LocalDate object
            LocalDate birthDate = LocalDate.parse(dateString, dateFormatter);
            // Uses the system default time zone, so the result near midnight depends on the device
            // zone.
            LocalDate today = LocalDate.now();

            // Calculate the age
            long age = ChronoUnit.YEARS.between(birthDate, today);

            // Check if the date of birth is not in the future
            if (birthDate.isAfter(today)) {
                // A future date gives a negative age, so the minimum-age check would reject it
                // anyway; this makes the reason explicit.
                return false;
            }

            // Check if the age is within the valid range
            if (age < MIN_AGE_YEARS) {
                // Age counts whole years only; someone born 10-06-2021 is 2 on 09-06-2024 and
                // rejected, then 3 the next day.
                return false;
            }

            // 121 full years or more is rejected; 120 and 364 days still passes.
            if (age > MAX_AGE_YEARS) {
                return false;
            }

            // All checks passed
            return true;
        } catch (DateTimeParseException e) {
            // This exception is thrown if the date string is not in the expected format.
            return false;
        }
    }
}
