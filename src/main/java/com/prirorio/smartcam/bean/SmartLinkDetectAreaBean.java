package com.prirorio.smartcam.bean;

import java.util.List;

/**
 * One detection area: its id, its vertices as [x, y] fractions of the picture, and, for
 * retrograde detection, the 1-based polygon edge used as the detect line.
 */
public class SmartLinkDetectAreaBean {

    private Integer AreaId;
    private List<List<Float>> Point;
    /**
     * The field names are the JSON keys. The field is boxed, so an area without a DetectLine,
     * outside retrograde detection, stays null.
     */
    private Integer DetectLine;

    public Integer getAreaId() {
        return AreaId;
    }

    public Integer getDetectLine() {
        return DetectLine;
    }

    public List<List<Float>> getPoint() {
        return Point;
    }

    public void setDetectLine(Integer detectLine) {
        DetectLine = detectLine;
    }

    public void setPoint(List<List<Float>> point) {
        Point = point;
    }
}
