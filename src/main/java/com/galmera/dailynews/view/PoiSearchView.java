/*
 * An Android activity that lets the user pick a location on a Baidu map and hands it back to the
 * activity that started it. A location client reports fixes every 5000 ms. The first fix centres
 * the map and reverse-geocodes it. Later map drags, the back-to-origin button and the result of
 * SearchPositionActivity also move the map and reverse-geocode the new point. Each reverse-geocode
 * or keyword POI search clears and refills the shared datas list behind the list view.
 * mLocationValue and latLng hold the current choice, and tv_send returns them. isTouch decides
 * whether map movement starts a new reverse geocode.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.http.HttpUrl;
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.activity.BaseActivity;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchView extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {

    /**
     * Request code for SearchPositionActivity; onActivityResult acts only on a result carrying
     * this code and RESULT_OK.
     */
    private static final int REQUEST_CODE = 0x123;
    private FrameLayout fl_back;
    private TextView tv_send;
    private ListView lv_location_position;
    private EditText et_search;
    private FrameLayout fl_search;
    private ImageView img_location_back_origin;
    /**
     * Rows shown by locatorAdapter; every filler clears and refills this same list, then calls
     * notifyDataSetChanged.
     */
    private List<PoiInfo> datas;
    private LocationClient mLocClient;
    protected MapView bmapView;
    private LocationAdapter locatorAdapter;
    private ProgressBar pb_location_load_bar;
    /**
     * Set together with mLongitudetmp only on the first location fix and passed to
     * SearchPositionActivity; both stay null until then.
     */
    private Double mLatitudetmp ;
    private Double mLongitudetmp ;
    private boolean isFirstLoc = true; // 是否首次定位
    private BaiduMap mBaiduMap;
    // 首先初始化一个geoCoder
    private GeoCoder mSearch;
    private Context mContext ;
    /**
     * Screen point of the map centre, read once at start; searchPoi projects it back to
     * coordinates after each touch ends.
     */
    private Point mCenterPoint = null ;
    private MyLocationListener myLocationListener = new MyLocationListener();
    /**
     * Starts as the map's initial target and is replaced on every location fix, so the
     * back-to-origin button goes to the latest fix.
     */
    private LatLng mLoactionLatLng;
    private String city;
    /**
     * Together with latLng, this is the choice tv_send returns; reverse geocoding, the first
     * keyword hit and list taps overwrite it, and it is null before any of them.
     */
    private String mLocationValue ;
    private LatLng latLng;
    /**
     * True after a map touch and false after a list tap; onMapStatusChange reverse-geocodes only
     * while it is true.
     */
    private boolean isTouch = true;
    /**
     * Latest keyword search, kept so the next edit and onDestroy can destroy it.
     */
    private PoiSearch mPoiSearch;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_poi_search);
        initUI();
    }

    private void initUI() {
        mContext = this ;
        et_search = (EditText) findViewById(R.id.et_search);
        lv_location_position = (ListView) findViewById(R.id.lv_location_position);
        pb_location_load_bar = (ProgressBar) findViewById(R.id.pb_location_load_bar);
        img_location_back_origin = (ImageView) findViewById(R.id.img_location_back_origin);
        fl_back = (FrameLayout) findViewById(R.id.fl_back);
        fl_search = (FrameLayout) findViewById(R.id.fl_search);
        tv_send = (TextView) findViewById(R.id.tv_send);
        //获取地图控件引用
        bmapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        bmapView.setPadding(10,0,0,10); // 地图左下角标识
        bmapView.showZoomControls(false);// 是否显示缩放控制器

        // 设置地图的缩放级别
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(15);
        // Zoom level 15 is applied before any fix, so the first recentering keeps this zoom.
        mBaiduMap.setMapStatus(mapStatusUpdate);

        //监听地图移动
        mBaiduMap.setOnMapTouchListener(touchListener);
        // 获取地图上面中心店位置坐标
        mCenterPoint = mBaiduMap.getMapStatus().targetScreen;// 中心店坐标
        // Initial value for mLoactionLatLng, so the back-to-origin button has a target before the
        // first fix arrives.
        mLoactionLatLng = mBaiduMap.getMapStatus().target; // 上次定位位置
        mSearch = GeoCoder.newInstance();  // 初始化检索
        // The activity itself receives both geocoder results and map status changes.
        mSearch.setOnGetGeoCodeResultListener(this);
        mBaiduMap.setOnMapStatusChangeListener(this);
        mLocClient = new LocationClient(this.getApplicationContext());
        mLocClient.registerLocationListener(myLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); //设置坐标类型
        // A 5000 ms scan span keeps fixes coming; MyLocationListener updates the location dot and
        // mLoactionLatLng on each one but recentres the map only once.
        option.setScanSpan(5000);
        mLocClient.setLocOption(option);
        mLocClient.start();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        datas = new ArrayList<PoiInfo>();//初始化listView adapter
        locatorAdapter = new LocationAdapter(PoiSearchView.this, datas);
        lv_location_position.setAdapter(locatorAdapter);
        lv_location_position.setOnItemClickListener(this);
        img_location_back_origin.setOnClickListener(this);
        fl_back.setOnClickListener(this);
        fl_search.setOnClickListener(this);
        tv_send.setOnClickListener(this);


        // 输入选择位置
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit with non-empty text starts a new PoiSearch and destroys the previous
                // one. Results come back asynchronously and each one replaces the list.
                if (!StringUtils.isEmpty(et_search.getText().toString() ) ){
                    //发起poi检索
                    pb_location_load_bar.setVisibility(View.VISIBLE);
                    // Destroying the old search before starting another leaves only one PoiSearch
                    // alive at a time.
                    if (mPoiSearch != null) {
                        mPoiSearch.destroy();
                    }
                    PoiSearch poiSearch =  PoiSearch.newInstance() ;
                    mPoiSearch = poiSearch;
                    poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
                        @Override
                        public void onGetPoiResult(PoiResult result) {
                            pb_location_load_bar.setVisibility(View.GONE);
                            Logger.e("poiSearch",result.error+ "====222======" + result.toString());
                            // On a failed search the list and the current choice stay as they
                            // were.
                            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                            } else {
                                // If the search returns no POIs, the list is still cleared and
                                // ends up empty, while mLocationValue and latLng keep their old
                                // values.
                                datas.clear();
                                Logger.e("poiSearch",result.getAllPoi().size() + "====333======" + result.getAllPoi().toString());
                                if (result.getAllPoi() != null && result.getAllPoi().size() > 0) {
                                    // Adds a row for the first POI, named by its address, ahead of
                                    // all POIs, so that POI appears twice; with 3 POIs the list
                                    // shows 4 rows, and row 0 becomes the current choice.
                                    PoiInfo poiInfo = new PoiInfo() ;
                                    poiInfo.address = result.getAllPoi().get(0).getAddress() ;
                                    poiInfo.location =result.getAllPoi().get(0).getLocation(); ;
                                    poiInfo.name = result.getAllPoi().get(0).getAddress();  ;
                                    mLocationValue = result.getAllPoi().get(0).getAddress();
                                    latLng = result.getAllPoi().get(0).getLocation();
                                    if(!TextUtils.isEmpty(mLocationValue)){
                                        datas.add(poiInfo);
                                    }
                                    datas.addAll(result.getAllPoi());

                                }

                                locatorAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onGetPoiDetailResult(PoiDetailResult result) {
                            // The detail and indoor callbacks only hide the progress bar and log;
                            // they never touch the list.
                            pb_location_load_bar.setVisibility(View.GONE);
                            Logger.e("poiSearch", "====444======" + result.toString());
                        }

                        @Override
                        public void onGetPoiDetailResult(PoiDetailSearchResult result) {
                            pb_location_load_bar.setVisibility(View.GONE);
                            Logger.e("poiSearch", "====555======" + result.toString());
                        }

                        @Override
                        public void onGetPoiIndoorResult(PoiIndoorResult result) {
                            pb_location_load_bar.setVisibility(View.GONE);
                            Logger.e("poiSearch", "====666======" + result.toString());
                        }
                    });
                    PoiCitySearchOption option =new PoiCitySearchOption() ;
                    option.keyword(s.toString());
                    // Searches in the city from the last fix or reverse geocode, falling back to
                    // HttpUrl.getCityName() before either has supplied one.
                    option.city(StringUtils.isEmpty(city)?HttpUrl.getCityName():city);
                    Logger.e("poiSearch",HttpUrl.getCityName() +"====111======"+city);

                    // Requests only the first page of up to 10 POIs, and cityLimit(false) does not
                    // confine results to that city.
                    option.pageCapacity(10);
                    option.pageNum(0);
                    option.cityLimit(false);
                    poiSearch.searchInCity(option);
                }
            }
        });
    }

    /**
     * 地图touch事件 与地图移动不可同时进行
     */
    BaiduMap.OnMapTouchListener touchListener = new BaiduMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent motionEvent) {
            // Any touch turns drag handling back on, so the map movement that follows refreshes
            // the list through onMapStatusChange.
            isTouch = true;
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Lifting the finger reverse-geocodes whatever point is now under the stored
                // screen centre and resets the back-to-origin icon.
                searchPoi();
                img_location_back_origin.setImageResource(R.drawable.back_origin_normal);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        img_location_back_origin.setImageResource(R.drawable.back_origin_normal);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // Highlights row 0, which after the reverse geocode below holds the address of the
            // returned point.
            locatorAdapter.setSelectItemIndex(0);//选中第一项
            LatLng desLatlng = data.getParcelableExtra("LatLng") ;
            // 设置地图中心点为pos
            MapStatusUpdate MyLocation = MapStatusUpdateFactory
                    .newLatLng(desLatlng);
            // While isTouch is true, this animation also reaches onMapStatusChange, which can
            // issue further reverse geocodes for the intermediate positions.
            mBaiduMap.animateMapStatus(MyLocation);
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(desLatlng ));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_location_back_origin:
                // Moves back to the last known fix and reverse-geocodes it; the selected icon
                // stays until a touch, list tap or activity result resets it.
                if(mLoactionLatLng != null){
                    img_location_back_origin.setImageResource(R.drawable.back_origin_select);
                    MapStatusUpdate postionByLocation = MapStatusUpdateFactory
                            .newLatLng(mLoactionLatLng);
                    mBaiduMap.animateMapStatus(postionByLocation);
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mLoactionLatLng ));
                }
                break;
            case R.id.fl_back:
                finish();
                break;
            case R.id.fl_search:
                Intent it = new Intent(PoiSearchView.this, SearchPositionActivity.class);
                // Both extras are null if no fix has arrived yet.
                it.putExtra("mLatitudetmp",mLatitudetmp);
                it.putExtra("mLongitudetmp",mLongitudetmp);
                startActivityForResult(it, REQUEST_CODE);
                break ;
            case R.id.tv_send:
                Intent intent = new Intent() ;
                // Returns the current choice; either extra can be null if nothing has set it yet.
                intent.putExtra("latlng", latLng);
                intent.putExtra("position", mLocationValue);
                setResult(RESULT_OK,intent);
                finish();
                break;
            default:
                break;
        }
    }

    public void searchPoi(){
        // Without a stored centre point no search is started and the progress bar stays as it is.
        if(mCenterPoint != null)
        {
            LatLng ptCenter = mBaiduMap.getProjection().fromScreenLocation(mCenterPoint);
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
            pb_location_load_bar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // bmapView is nulled in onDestroy, so fixes that arrive after teardown are dropped.
            if (location == null || bmapView == null) {
                return;
            }

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Stores the fix's city for keyword searches; a later reverse geocode can overwrite
            // it.
            city = location.getAddress().city;
            Double latitude = location.getLatitude();
            Double longitude = location.getLongitude();
            LatLng pos = new LatLng(latitude, longitude);
            mLoactionLatLng = new LatLng(latitude, longitude);
            // 第一次定位时，将地图位置移动到当前位置
            if (isFirstLoc) {
                isFirstLoc = false;
                mLatitudetmp = latitude ;
                mLongitudetmp = longitude ;
                // 设置地图中心点为pos
                MapStatusUpdate MyLocation = MapStatusUpdateFactory
                        .newLatLng(pos);
                mBaiduMap.animateMapStatus(MyLocation);
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(pos));
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops fixes and destroys both searches before the map view is destroyed; nulling
        // bmapView afterwards makes the location listener ignore late callbacks.
        mLocClient.stop();
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
        mSearch.destroy();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        bmapView.onDestroy();
        bmapView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView must be told about resume and pause to match the activity's lifecycle.
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Clearing isTouch keeps the animation below from triggering reverse geocodes that would
        // replace the list under the row just tapped.
        isTouch = false;
        locatorAdapter.setSelectItemIndex(i);
        locatorAdapter.notifyDataSetChanged();
        // Removes overlays from the map; the location dot is set as location data, not added as an
        // overlay.
        mBaiduMap.clear();
        PoiInfo item = (PoiInfo) locatorAdapter.getItem(i);
        LatLng pos = item.location;
        // For the address row, the name equals the address, so the returned position is the
        // address text.
        mLocationValue = item.name;
        latLng = item.location;

        MapStatusUpdate postionByLocation = MapStatusUpdateFactory
                .newLatLng(pos);//根据经纬度移动到相应的位置
        mBaiduMap.animateMapStatus(postionByLocation);
        img_location_back_origin.setImageResource(R.drawable.back_origin_normal);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {

        } else {

        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //未成功获取到数据
        } else {
            // Builds a row from the formatted address that goes ahead of the nearby POIs; with a
            // non-empty address and 5 POIs the list shows 6 rows, and row 0 is the address.
            PoiInfo info = new PoiInfo();
            info.address = reverseGeoCodeResult.getAddress();
            info.location = reverseGeoCodeResult.getLocation();
            info.name = reverseGeoCodeResult.getAddress();
            // Updates the city used by later keyword searches to the city of the reverse-geocoded
            // point.
            city =  reverseGeoCodeResult.getAddressDetail().city;
            // The current choice is set even when the address is empty, in which case no address
            // row is added.
            mLocationValue = reverseGeoCodeResult.getAddress();
            latLng = reverseGeoCodeResult.getLocation();

            datas.clear();
            if(!TextUtils.isEmpty(mLocationValue)){
                datas.add(info);
            }
            if (reverseGeoCodeResult.getPoiList() != null && reverseGeoCodeResult.getPoiList().size() > 0) {
                datas.addAll(reverseGeoCodeResult.getPoiList());
            }
            locatorAdapter.notifyDataSetChanged();
            // The progress bar is hidden only in this success branch.
            pb_location_load_bar.setVisibility(View.GONE);
        }
    }


    /**
     * 地图状态更变监听
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        // Each status change during a drag clears the list and sends another reverse geocode for
        // the current target. Results arrive asynchronously, and each one replaces the list again.
        // Row 0 is reselected so the address row is highlighted once results come in.
        if(isTouch){
            datas.clear();
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
            lv_location_position.setSelection(0);
            locatorAdapter.setSelectItemIndex(0);
        }

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {

    }

}
