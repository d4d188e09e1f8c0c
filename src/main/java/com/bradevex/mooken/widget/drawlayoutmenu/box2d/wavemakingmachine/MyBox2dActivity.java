/*
 * Builds a fullscreen physics scene. It records the screen size in ScreenConfig with the shorter
 * side as width, loads a bitmap, and creates a JBox2D world with gravity along +y. It then adds
 * eight polygon bodies to shapes, links bodies 4 and 5 to bodies 6 and 7 with four prismatic
 * joints, and joins body 0 to body 5 with a revolute joint. Last, it fills a box region of the
 * world's particle system. The order of the shapes.add calls fixes the list indices that the
 * joints read.
 */
package com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.bradevex.mooken.R;
import com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils.BodyFactory;
import com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils.PrismaticJointHolder;
import com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils.RevoluteJointHolder;
import com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils.ScreenConfig;
import com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils.ShapeUtils;

import java.util.ArrayList;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.World;
import org.jbox2d.particle.ParticleSystem;

public class MyBox2dActivity extends Activity {
    public World world;
    public RevoluteJointHolder pivotJoint;
    public ParticleSystem floorBody;
    ArrayList<BodyDrawable> shapes=new ArrayList<>();
    public Bitmap waveBitmap;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //屏幕适配相关
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Orientation is normalized: a 1920x1080 landscape display stores screenWidth=1080 and
        // screenHeight=1920, the same values as in portrait.
        if(dm.widthPixels<dm.heightPixels){
            ScreenConfig.screenWidth=dm.widthPixels;
            ScreenConfig.screenHeight=dm.heightPixels;
        }else{
            ScreenConfig.screenWidth=dm.heightPixels;
            ScreenConfig.screenHeight=dm.widthPixels;
        }
        // Runs only after both sizes are stored, and before the ScreenConfig.scale positions below
        // are computed.
        ScreenConfig.initViewport();
        this.loadWaveBitmap(this.getResources());
        //世界堆代码相关
        Vec2 gravity=new Vec2(0.0f,10f);//x轴不加速，y轴加速度10
        world=new World(gravity);
        //边界碰撞有关

        PolygonDrawable pd_1=BodyFactory.createPolygonBody(0.f,ScreenConfig.screenWidth-20,new float[][]{},true,world,0xFFFFFF00,0,0,0,0);
        shapes.add(pd_1);
        PolygonDrawable pd_2=BodyFactory.createPolygonBody(0,0,new float[][]{},true,world,0xFFFFFF00,1,0,0,0);

        shapes.add(pd_2);//左
        PolygonDrawable pd_3=BodyFactory.createPolygonBody(ScreenConfig.screenHeight-20,0,new float[][]{},true,world,0xFFFFFF00,2,0,0,0);

        shapes.add(pd_3);//右
        PolygonDrawable pd_4=BodyFactory.createPolygonBody(0.f,0.f,new float[][]{},true,world,0xFFFFFF00,3,0.f,0.f,0.f);

        shapes.add(pd_4);
        // The red bodies 4 to 7 pass false for that flag; bodies 4 and 6 are placed at the same
        // scaled point (70,120).
        PolygonDrawable pd_5=BodyFactory.createPolygonBody(70 * ScreenConfig.scale,120 * ScreenConfig.scale,new float[][]{},false,world,0xFFFF0000,4,0.1f,0.1f,0.f);
        shapes.add(pd_5);//左上的钉子
        PolygonDrawable pd_6=BodyFactory.createPolygonBody(70 * ScreenConfig.scale,486 * ScreenConfig.scale,new float[][]{},false,world,0xFFFF0000,5,0.1f,0.1f,0.f);
        shapes.add(pd_6);//钉子左下
        PolygonDrawable pd_7=BodyFactory.createPolygonBody(70 * ScreenConfig.scale,120 * ScreenConfig.scale,new float[][]{},false,world,0xFFFF0000,6,0.1f,0.1f,0.f);
        shapes.add(pd_7);
        PolygonDrawable pd_8=BodyFactory.createPolygonBody(670 * ScreenConfig.scale,120 * ScreenConfig.scale,new float[][]{},false,world,0xFFFF0000,7,0.1f,0.1f,0.f);
        shapes.add(pd_8);
        //线
        PrismaticJointHolder pjh=new PrismaticJointHolder("",world,false,shapes.get(4),shapes.get(6),new Vec2(70 * ScreenConfig.scale,120 * ScreenConfig.scale),0.f,15.f,0.f);
        PrismaticJointHolder pjh_2=new PrismaticJointHolder("",world,false,shapes.get(5),shapes.get(6),new Vec2(70 * ScreenConfig.scale,486 * ScreenConfig.scale),0.f,15.f,0.f);
        PrismaticJointHolder pjh_3=new PrismaticJointHolder("",world,false,shapes.get(4),shapes.get(7),new Vec2(670 * ScreenConfig.scale,120 * ScreenConfig.scale),0.f,15.f,0.f);
        PrismaticJointHolder pjh_4=new PrismaticJointHolder("",world,false,shapes.get(5),shapes.get(7),new Vec2(670 * ScreenConfig.scale,486 * ScreenConfig.scale),0.f,15.f,0.f);
        //摇杆
        pivotJoint= new RevoluteJointHolder("",world,true,shapes.get(0),shapes.get(5),new Vec2(370 * ScreenConfig.scale,486 * ScreenConfig.scale),false,0,0,true,-0.13194689f,100000000.0f);
        // The world's own particle system is used, and its radius and damping are set before
        // addBoxFixture adds particles.
        floorBody=world.m_particleSystem;
        floorBody.setParticleRadius(0.4f);
        floorBody.setParticleDamping(0.2f);
        // All four layout values are multiplied by ScreenConfig.scale, like the body positions, so
        // the particle box scales with the screen.
        ShapeUtils.addBoxFixture(270 * ScreenConfig.scale,270 * ScreenConfig.scale,200 * ScreenConfig.scale,150 * ScreenConfig.scale,1.0f,0,0,floorBody);
        Log.e("x is equals ",""+ScreenConfig.offsetX);
        Log.e("y is equals ",""+ScreenConfig.offsetY);
    }
    /**
     * Decodes the drawable resource into waveBitmap; onCreate calls this before it builds the
     * world.
     */
    public void loadWaveBitmap(Resources res){
        waveBitmap= BitmapFactory.decodeResource(res,R.drawable.wp);
    }


}
