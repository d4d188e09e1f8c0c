/*
 * Plain bean for one entry inside a HandicapList. It holds paired left and right values: a name, a
 * double odds and an int percent for each side, plus a person count, an int statues code, a title,
 * a date and an info string. It only stores what it is given through setters and applies no
 * validation or derived values.
 */
package com.bradevex.mooken.network.response.entities.test;

public class Handicaps {

    private String leftName;
    private String rightName;
    /**
     * Odds are doubles, so a fractional value such as 1.85 keeps its decimals. No range is
     * enforced on either side.
     */
    private double leftOdds;
    private double rightOdds;
    /**
     * A plain int count with no lower bound enforced, so zero or negative values are stored as
     * given.
     */
    private int personNumber;
    /**
     * An integer code with no constants defined here, so any int is accepted.
     */
    private int statues;
    private String title;
    private String date;
    /**
     * The two percents are independent ints. Nothing checks that they lie in 0..100 or that they
     * add up to 100.
     */
    private int leftPercent;
    private int rightPercent;
    /**
     * A free-text string that may stay null if never set.
     */
    private String info;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setLeftOdds(double leftOdds) {
        this.leftOdds = leftOdds;
    }

    public double getLeftOdds() {
        return leftOdds;
    }

    public void setRightOdds(double rightOdds) {
        this.rightOdds = rightOdds;
    }

    public double getRightOdds() {
        return rightOdds;
    }

    public void setStatues(int statues) {
        this.statues = statues;
    }

    public int getStatues() {
        return statues;
    }

    public void setPersonNumber(int personNumber) {
        this.personNumber = personNumber;
    }

    public int getPersonNumber() {
        return personNumber;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setLeftPercent(int leftPercent) {
        this.leftPercent = leftPercent;
    }

    public int getLeftPercent() {
        return leftPercent;
    }

    public void setRightPercent(int rightPercent) {
        this.rightPercent = rightPercent;
    }

    public int getRightPercent() {
        return rightPercent;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public String getLeftName() {
        return leftName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public String getRightName() {
        return rightName;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
