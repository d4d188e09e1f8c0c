/*
 * Hosts a navigation drawer whose panel holds a JBox2D collision view, and drives that view from
 * the accelerometer. onCreate stores the screen size in ScreenConfig with the shorter side as
 * width and creates a physics World with gravity (0, 10). It then inflates the collision layout
 * into the drawer and installs drawer and touch listeners that shift the right-hand content beside
 * the drawer and forward its touches while the drawer is open. The accelerometer listener is
 * registered in onResume and removed in onPause. Each reading pushes a velocity into the collision
 * view and, when gameView is non-null, replaces the world's gravity.
 */
package com.bradevex.mooken.widget.drawlayoutmenu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.widget.drawlayoutmenu.Mobike.JBoxCollisionView;
import com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils.BodyFactory;
import com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils.RevoluteJointHolder;
import com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils.ScreenConfig;
import com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils.ShapeUtils;
import com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine.BodyDrawable;
import com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine.GameView;
import com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine.PolygonDrawable;

import java.util.ArrayList;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.World;
import org.jbox2d.particle.ParticleSystem;

public class MainActivity extends AppCompatActivity
    implements SensorEventListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
  //包含 view 的容器
  private CoordinatorLayout rightContainer;
  /**
   * The drawer panel; the collision layout is added into it, and content touches are forwarded to
   * it.
   */
  private NavigationView navView;
  /**
   * Becomes true on any drawer movement and false only when the drawer fully closes; the touch
   * listener reads it.
   */
  private boolean drawerOpen = false;

  public World world;
  public RevoluteJointHolder bodyFactory;
  public ArrayList<BodyDrawable> boxes = new ArrayList<>();
  public GameView gameView;

  public Bitmap pointBitmap;
  public void loadPointBitmap(Resources resources) {
    pointBitmap = BitmapFactory.decodeResource(resources, R.drawable.shape_red_point);//装载资源
  }
  private SensorManager sensorManager;
  private Sensor accelerometer;

  //小弹力球资源标识
  private int[] pointResIds = new int[]{

  };

  private JBoxCollisionView collisionView;

  private TextView titleView;

  public ParticleSystem platformBody;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
    rightContainer = (CoordinatorLayout)findViewById(R.id.right);
    navView = (NavigationView) findViewById(R.id.nav_view);

    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);//将当前窗口的一些信息放在 DisplayMetrics 类
    // Independent of orientation: a landscape 1920x1080 reading is swapped, so ScreenConfig still
    // gets width 1080 and height 1920.
    if (metrics.widthPixels < metrics.heightPixels) {
      //竖屏模式,得到widthPixels和heightPixels
      ScreenConfig.screenWidth = metrics.widthPixels;
      ScreenConfig.screenHeight = metrics.heightPixels;
    } else {
      //横屏模式,得到width和heigth
      ScreenConfig.screenWidth= metrics.heightPixels;
      ScreenConfig.screenHeight= metrics.widthPixels;
    }

    ScreenConfig.initViewport();
    loadPointBitmap(getResources());//装载资源

    Vec2 gravity = new Vec2(0, 10.0f);//重力
    world = new World(gravity);//初始化世界


    // Inflated with a null root, so the layout root's own layout attributes are not applied;
    // navView supplies default params when the view is added.
    View view = LayoutInflater.from(this).inflate(R.layout.mobike_layout,null);
    navView.addView(view);
    collisionView = (JBoxCollisionView) view.findViewById(R.id.mobike_jbox_view);
    // Needs collisionView, so it must run after the lookup above.
    addPointImages();

    sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
        this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    drawer.setDrawerListener(toggle);
    toggle.syncState();

    navView.setNavigationItemSelectedListener(this);
    // While the drawer is open, touches on the content are replayed into navView so the drawer's
    // physics view keeps reacting. Returning false otherwise lets the content handle them as
    // usual.
    rightContainer.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        if (drawerOpen) {
          return navView.dispatchTouchEvent(motionEvent);
        }
        return false;
      }
    });

    drawer.setDrawerListener(new DrawerLayout.DrawerListener() {
      // Called on every slide step. The content is laid out by hand from the drawer's right edge
      // across one display width, so it moves aside with the drawer instead of being covered.
      @Override public void onDrawerSlide(View view, float v) {
        drawerOpen = true;
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        rightContainer.layout(navView.getRight(), 0, navView.getRight() + display.getWidth(), display.getHeight());
      }

      @Override public void onDrawerOpened(View view) {

      }

      @Override public void onDrawerClosed(View view) {
        drawerOpen = false;
      }

      @Override public void onDrawerStateChanged(int i) {

      }
    });
  }

  //四周的静态边界和平台
  private void createBoxes(){
    // Four static yellow polygon bodies are created in world and kept in boxes, anchored at the
    // bottom edge, at the origin twice, and at the right edge, each 2 pixels in from the far side.
    PolygonDrawable drawable;//可绘制的多边形
    drawable= BodyFactory.createPolygonBody(
        0, ScreenConfig.screenHeight-2,
        new float[][]{},
        true,
        world,
        Color.YELLOW, 0,
        0, 0, 0f);
    boxes.add(drawable);
    drawable= BodyFactory.createPolygonBody(
        0, 0,
        new float[][]{},
        true,
        world,
        Color.YELLOW, 1,
        0,0,0f);
    boxes.add(drawable);
    drawable= BodyFactory.createPolygonBody(
        ScreenConfig.screenWidth-2, 0,
        new float[][]{},
        true,
        world,
        Color.YELLOW, 2,
        0,0,0f);
    boxes.add(drawable);
    drawable= BodyFactory.createPolygonBody(
        0, 0,
        new float[][]{},
        true,
        world,
        Color.YELLOW, 3,
        0,0,0f);
    boxes.add(drawable);
    // The world's particle system serves as the platform, with particle radius 0.4 and damping
    // 0.2, and a box fixture sized in ScreenConfig.scale units is added to it.
    platformBody=world.m_particleSystem;
    platformBody.setParticleRadius(0.4f);
    platformBody.setParticleDamping(0.2f);
    ShapeUtils.addBoxFixture(
        ScreenConfig.scale*52, ScreenConfig.scale*52,
        ScreenConfig.scale * 600, ScreenConfig.scale * 122, 1.0f,0, 0, platformBody);

  }

  @Override
  public void onBackPressed() {
    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
    // Back closes an open drawer first; only when the drawer is closed does the activity handle
    // back itself.
    if (drawer.isDrawerOpen(GravityCompat.START)) {
      drawer.closeDrawer(GravityCompat.START);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    item.getItemId();


        // Returning true marks the item as selected in the drawer menu.
        return true;
  }
  private void addPointImages() {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    );
    params.gravity = Gravity.CENTER;
    // Each resource becomes one centered ImageView, tagged true under wd_view_circle_tag and added
    // to the collision view.
    for (int i = 0; i< pointResIds.length; i++) {
      ImageView imgView = new ImageView(this);
      imgView.setImageResource(pointResIds[i]);
      imgView.setTag(R.id.wd_view_circle_tag, true);
      collisionView.addView(imgView, params);
    }
  }

  @Override
  public void onContentChanged() {
    super.onContentChanged();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Paired with the unregister in onPause, so readings arrive only while the activity is in
    // front, at the SENSOR_DELAY_UI rate.
    sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
  }

  @Override
  protected void onPause() {
    super.onPause();
    sensorManager.unregisterListener(this);
  }

  @Override
  public void onSensorChanged(SensorEvent sensorEvent) {
    Sensor sensor = sensorEvent.sensor;
    if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

      // x is negated and y doubled before both uses: readings x = 3, y = 4 give applyVelocity(-3,
      // 8), and the same pair becomes the gravity vector.
      float verticalx = sensorEvent.values[0];
      float horizonaly = sensorEvent.values[1]*2;

      if(collisionView!=null){
        collisionView.applyVelocity(-verticalx,horizonaly);
      }

      if(gameView!=null) {
        world.setGravity(new Vec2(-verticalx, horizonaly));
      }
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int i) {

  }

  @Override
  public void onClick(View view) {
    // Only a click on the title view shakes the collision view.
    if (view.getId() == titleView.getId()) {
      collisionView.shake();
    }
  }
}
