package model;

import enhance.EnhanceVersion;

/** A style row of the result screen together with the path of its result, once there is one. */
public class ResultItem extends VersionItem {
    public String resultPath;

    public ResultItem(EnhanceVersion version) {
        super(version);
    }
}
