package com.google.android.gms.maps;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int ambientEnabled = 2130968627;
        public static int backgroundColor = 2130968654;
        public static int cameraBearing = 2130968740;
        public static int cameraMaxZoomPreference = 2130968741;
        public static int cameraMinZoomPreference = 2130968742;
        public static int cameraTargetLat = 2130968743;
        public static int cameraTargetLng = 2130968744;
        public static int cameraTilt = 2130968745;
        public static int cameraZoom = 2130968746;
        public static int latLngBoundsNorthEastLatitude = 2130969325;
        public static int latLngBoundsNorthEastLongitude = 2130969326;
        public static int latLngBoundsSouthWestLatitude = 2130969327;
        public static int latLngBoundsSouthWestLongitude = 2130969328;
        public static int liteMode = 2130969426;
        public static int mapId = 2130969452;
        public static int mapType = 2130969453;
        public static int uiCompass = 2130969997;
        public static int uiMapToolbar = 2130969998;
        public static int uiRotateGestures = 2130969999;
        public static int uiScrollGestures = 2130970000;
        public static int uiScrollGesturesDuringRotateOrZoom = 2130970001;
        public static int uiTiltGestures = 2130970002;
        public static int uiZoomControls = 2130970003;
        public static int uiZoomGestures = 2130970004;
        public static int useViewLifecycle = 2130970010;
        public static int zOrderOnTop = 2130970044;

        private attr() {
        }
    }

    public static final class id {
        public static int hybrid = 2131362379;
        public static int none = 2131362615;
        public static int normal = 2131362616;
        public static int satellite = 2131362733;
        public static int terrain = 2131362864;

        private id() {
        }
    }

    public static final class styleable {
        public static int MapAttrs_ambientEnabled = 0;
        public static int MapAttrs_backgroundColor = 1;
        public static int MapAttrs_cameraBearing = 2;
        public static int MapAttrs_cameraMaxZoomPreference = 3;
        public static int MapAttrs_cameraMinZoomPreference = 4;
        public static int MapAttrs_cameraTargetLat = 5;
        public static int MapAttrs_cameraTargetLng = 6;
        public static int MapAttrs_cameraTilt = 7;
        public static int MapAttrs_cameraZoom = 8;
        public static int MapAttrs_latLngBoundsNorthEastLatitude = 9;
        public static int MapAttrs_latLngBoundsNorthEastLongitude = 10;
        public static int MapAttrs_latLngBoundsSouthWestLatitude = 11;
        public static int MapAttrs_latLngBoundsSouthWestLongitude = 12;
        public static int MapAttrs_liteMode = 13;
        public static int MapAttrs_mapId = 14;
        public static int MapAttrs_mapType = 15;
        public static int MapAttrs_uiCompass = 16;
        public static int MapAttrs_uiMapToolbar = 17;
        public static int MapAttrs_uiRotateGestures = 18;
        public static int MapAttrs_uiScrollGestures = 19;
        public static int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;
        public static int MapAttrs_uiTiltGestures = 21;
        public static int MapAttrs_uiZoomControls = 22;
        public static int MapAttrs_uiZoomGestures = 23;
        public static int MapAttrs_useViewLifecycle = 24;
        public static int MapAttrs_zOrderOnTop = 25;
        public static int[] MapAttrs = {
                R.attr.ambientEnabled, R.attr.backgroundColor, R.attr.cameraBearing, R.attr.cameraMaxZoomPreference, R.attr.cameraMinZoomPreference, R.attr.cameraTargetLat, R.attr.cameraTargetLng, R.attr.cameraTilt, R.attr.cameraZoom, R.attr.latLngBoundsNorthEastLatitude, R.attr.latLngBoundsNorthEastLongitude, R.attr.latLngBoundsSouthWestLatitude, R.attr.latLngBoundsSouthWestLongitude, R.attr.liteMode, R.attr.mapId, R.attr.mapType, R.attr.uiCompass, R.attr.uiMapToolbar, R.attr.uiRotateGestures, R.attr.uiScrollGestures, R.attr.uiScrollGesturesDuringRotateOrZoom, R.attr.uiTiltGestures, R.attr.uiZoomControls, R.attr.uiZoomGestures, R.attr.useViewLifecycle, R.attr.zOrderOnTop
        };

        private styleable() {
        }
    }
}
